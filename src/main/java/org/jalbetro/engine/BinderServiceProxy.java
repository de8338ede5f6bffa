package org.jalbetro.engine;

import java.lang.reflect.Method;

public class BinderServiceProxy extends ServiceProxyBase {
    public static final String DESCRIPTOR = StringDecoder.decode("", "");
    public static final String SIMPLE_NAME = BinderServiceProxy.class.getSimpleName();

    public static class ServiceMethodInterceptor extends CallInterceptor {

        @Override
        public boolean intercept(Object target, Method method, Object[] args) {
            if (args != null && args.length > 0) {
                Object firstArg = args[0];
                if (firstArg instanceof String) {
                    String name = (String) firstArg;
                    Object outArg = args[1];
                    Object accessor = BundleInfoAccessor.fetchInstance();
                    if (accessor != null) {
                        Object result = BundleInfoAccessor.invokeBundleInfo(accessor, name, 1);
                        // Copy the result into the caller's out parameter
                        if (outArg != null) {
                            FieldCopier.copy(outArg, result);
                        }
                        return returnWith(result);
                    }
                }
            }
            return super.intercept(target, method, args);
        }
    }

    public BinderServiceProxy() {
        super(getService());
    }

    public static Object getService() {
        if (!ServiceInstanceAccess.isSupported()) {
            return null;
        }
        try {
            Object instance = ServiceInstanceAccess.getInstance();
            if (instance != null) {
                return instance;
            }
            ServiceInstanceAccess.setInstance(ServiceInstanceAccess.instanceCreator.newInstance());
            return ServiceInstanceAccess.getInstance();
        } catch (Throwable ignored) {
            return null;
        }
    }

    @Override
    public void inject() {
        Object proxy = getProxy();
        if (proxy != null) {
            ServiceInstanceAccess.replaceInstance(proxy);
        }
    }

    @Override
    public void registerInterceptors() {
        super.registerInterceptors();
        addInterceptor(StringDecoder.decode("", ""), new ServiceMethodInterceptor());
    }

    @Override
    public String getDescriptor() {
        return DESCRIPTOR;
    }
}
