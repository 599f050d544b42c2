// Stand-in for the QQ mini-game SDK's proxy registry (com.tencent.qqmini.sdk.core.proxy.ProxyManager).
// The host's implementations are found through java.util.ServiceLoader: a file
// META-INF/services/<proxy class name> on the class path names the implementing class. A proxy with no
// registered implementation falls back to the SDK's own default when the proxy class is concrete
// (MiniAppProxy, DownloaderProxy), else get answers null.
package com.tencent.qqmini.sdk.core.proxy;

import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ServiceLoader;

public class ProxyManager {

    private static final Map<Class<?>, Object> sProxies = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static synchronized <T> T get(Class<T> proxyClass) {
        if (sProxies.containsKey(proxyClass)) {
            return (T) sProxies.get(proxyClass);
        }
        T proxy = null;
        Iterator<T> it = ServiceLoader.load(proxyClass, proxyClass.getClassLoader()).iterator();
        if (it.hasNext()) {
            proxy = it.next();
        } else if (!Modifier.isAbstract(proxyClass.getModifiers()) && !proxyClass.isInterface()) {
            try {
                proxy = proxyClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no default for " + proxyClass.getName(), e);
            }
        }
        sProxies.put(proxyClass, proxy);
        return proxy;
    }
}
