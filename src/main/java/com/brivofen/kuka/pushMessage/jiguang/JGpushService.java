package com.brivofen.kuka.pushMessage.jiguang;

import cn.jpush.android.service.JCommonService;

/*
 * 极光常驻服务
 */
public class JGpushService extends JCommonService {
}
