package com.brivofen.kuka.function.details.model;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.brivofen.kuka.app.base.AppViewMode;
import com.brivofen.kuka.data.AppRepository;
import com.brivofen.kuka.data.bean.AnnouncementSendModel;
import com.brivofen.kuka.data.bean.MessageCenterStaticsVO;
import com.brivofen.kuka.data.bean.PageBean;
import com.brivofen.kuka.data.bean.UserOrderInfo;
import com.brivofen.kuka.function.details.adapter.MsgCenterAdapter;
import com.brivofen.kuka.function.details.view.MsgDetailActivity;
import com.brivofen.kuka.utils.LogUtil;

import io.reactivex.functions.Consumer;

import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * View model for the message center: unread statistics, a paged list per tab, and navigation to
 * detail.
 */
public class MsgCenterViewModel extends AppViewMode<AppRepository> {

    public MsgCenterAdapter adapter;

    public int currentPage = 1;

    /**
     * Selected tab index, starting at 0; it is sent with each list request and handed to the
     * adapter and detail page.
     */
    private final MutableLiveData<Integer> _currentIndex = new MutableLiveData<>(0);
    public LiveData<Integer> currentIndex = _currentIndex;

    private final MutableLiveData<MessageCenterStaticsVO> _messageStatics = new MutableLiveData<>();
    public LiveData<MessageCenterStaticsVO> messageStatics = _messageStatics;

    public MsgCenterViewModel(@NonNull Context context, AppRepository repository) {
        super(context, repository);
    }

    /**
     * 获取消息统计
     */
    public void messageListByUser() {
        api.messageListByUser(new Consumer<UserOrderInfo>() {
            @Override
            public void accept(UserOrderInfo listUserOrderInfo) throws Exception {
                if (listUserOrderInfo.getStatus() == 200) {
                    // The unchecked cast assumes this endpoint returns a statistics object in
                    // data.
                    MessageCenterStaticsVO vo = (MessageCenterStaticsVO) listUserOrderInfo.getData();
                    _messageStatics.setValue(vo);
                } else {
                    ToastUtils.showShort(listUserOrderInfo.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.e("MsgCenterViewModel", "throwable:" + throwable.getMessage());
            dismissDialog();
            ToastUtils.showLong("网络连接异常");
        }}, actionConsumer);
    }


    /**
     * 获取消息中心列表
     *
     * @param refresh true 刷新第一页，false 加载下一页
     */
    public void information(boolean refresh) {

        // Advances the page before the request runs, so a failed load more skips a page on the
        // next try.
        currentPage = refresh ? 1 : currentPage + 1;

        Integer index = _currentIndex.getValue();
        // The index starts at 0 and is set only with ints, so this return should not happen in
        // practice.
        if (index == null) return;

        api.getMyAnnouncementSend(currentPage, 10,index, noprogressConsumer, new Consumer<UserOrderInfo>() {
            @Override
            public void accept(UserOrderInfo listUserOrderInfo) throws Exception {
                if (listUserOrderInfo.getStatus() == 200) {
                    if (refresh) {
                        // Assumes data is a PageBean whose records match AnnouncementSendModel.
                        refreshData(((PageBean) listUserOrderInfo.getData()).getRecords());
                    } else {
                        loadMoreData(((PageBean) listUserOrderInfo.getData()).getRecords());
                    }
                } else {
                    ToastUtils.showShort(listUserOrderInfo.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.e("MsgCenterViewModel", "throwable:" + throwable.getMessage());
                dismissDialog();
                ToastUtils.showLong("网络连接异常");
                // On failure 1 and 11 report ends of refresh and load more that still have more
                // data, so paging stays open.
                if (refresh){
                    refreshStatusEvent.setValue(1);
                } else {
                    refreshStatusEvent.setValue(11);
                }
            }
        }, actionConsumer);
    }


    private void refreshData(List<AnnouncementSendModel> data){
        adapter.setData(data, _currentIndex.getValue());
        // A page with fewer than 10 rows is taken as the last one, e.g. 7 rows gives status 2,
        // meaning refresh done with no more data.
        if (data == null || data.size() < 10) {
            refreshStatusEvent.setValue(2);
        } else refreshStatusEvent.setValue(1);
    }

    private void loadMoreData(List<AnnouncementSendModel> data){
        adapter.addAll(data);
        // Status 12 ends load more with no more data and 11 leaves it open; a null list still
        // reaches addAll first.
        if (data == null || data.size() < 10) {
            refreshStatusEvent.setValue(12);
        } else refreshStatusEvent.setValue(11);
    }

    /**
     * Codes: 1 or 2 for refresh and 11 or 12 for load more; the second code of each pair means no
     * more data.
     */
    public SingleLiveEvent<Integer> refreshStatusEvent = new SingleLiveEvent<>();

    public BindingCommand backOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    public void setFinish() {
        finish();
    }

    public void setCurrentIndex(int index) {
        if (_currentIndex.getValue() == null) return;
        // Selecting the same tab again is ignored so observers do not reload.
        if (index == _currentIndex.getValue()) return;
        _currentIndex.setValue(index);
    }

    public void intoDetailView(Context context, AnnouncementSendModel model) {
        Integer index = _currentIndex.getValue();
        if (index == null) return;
        // Passes the tab index along so the detail page knows which list the message came from.
        MsgDetailActivity.startActivity(context, model, index);
    }
}
