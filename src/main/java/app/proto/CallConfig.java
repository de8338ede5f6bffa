package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;

public final class CallConfig
extends GeneratedMessageLite<CallConfig, CallConfig.Builder>
implements MessageLiteOrBuilder {

    public static final int SRD_FIELD_NUMBER = 1;
    public static final int ICE_FIELD_NUMBER = 2;
    public static final int SMG_FIELD_NUMBER = 3;
    public static final int RT_FIELD_NUMBER = 4;
    private static volatile Parser<CallConfig> PARSER;
    private static final CallConfig DEFAULT_INSTANCE = new CallConfig();
    private String srd_ = "";
    private int ice_;
    private String smg_ = "";
    private CallConfig.IceServer rt_;

    static {
        GeneratedMessageLite.registerDefaultInstance(CallConfig.class, DEFAULT_INSTANCE);
    }

    public static CallConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<CallConfig> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public String getSrd() {
        return srd_;
    }

    public int getIceLevel() {
        return ice_;
    }

    public String getSmg() {
        return smg_;
    }

    public CallConfig.IceServer getRt() {
        return rt_ == null ? CallConfig.IceServer.getDefaultInstance() : rt_;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CallConfig();
            case NEW_BUILDER:
                return new CallConfig.Builder();
            case BUILD_MESSAGE_INFO:
                {
                    Object[] objects = {"srd_", "ice_", "smg_", "rt_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\4\0\0\1\4\4\0\0\0\1\u0208\2\4\3\u0208\4\11", objects);
                }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                {
                    Parser<CallConfig> parser = PARSER;
                    if (parser == null) {
                        synchronized (CallConfig.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<CallConfig>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class IceServer
    extends GeneratedMessageLite<CallConfig.IceServer, CallConfig.IceServer.Builder>
    implements MessageLiteOrBuilder {

        public static final int SUD_FIELD_NUMBER = 1;
        public static final int IVL_FIELD_NUMBER = 2;
        public static final int VEE_FIELD_NUMBER = 3;
        public static final int STR_FIELD_NUMBER = 4;
        private static volatile Parser<CallConfig.IceServer> PARSER;
        private static final CallConfig.IceServer DEFAULT_INSTANCE = new CallConfig.IceServer();
        private String sud_ = "";
        private int ivl_;
        private Timestamp vee_;
        private String str_ = "";

        static {
            GeneratedMessageLite.registerDefaultInstance(CallConfig.IceServer.class, DEFAULT_INSTANCE);
        }

        public static CallConfig.IceServer getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<CallConfig.IceServer> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public String getSud() {
            return sud_;
        }

        public int getIceLevel() {
            return ivl_;
        }

        public Timestamp getLifetime() {
            return vee_ == null ? Timestamp.getDefaultInstance() : vee_;
        }

        public String getStr() {
            return str_;
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new CallConfig.IceServer();
                case NEW_BUILDER:
                    return new CallConfig.IceServer.Builder();
                case BUILD_MESSAGE_INFO:
                    {
                        Object[] objects = {"sud_", "ivl_", "vee_", "str_"};
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\4\0\0\1\4\4\0\0\0\1\u0208\2\4\3\11\4\u0208", objects);
                    }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    {
                        Parser<CallConfig.IceServer> parser = PARSER;
                        if (parser == null) {
                            synchronized (CallConfig.IceServer.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<CallConfig.IceServer>(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class Builder
        extends GeneratedMessageLite.Builder<CallConfig.IceServer, CallConfig.IceServer.Builder>
        implements MessageLiteOrBuilder {

            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }
    }

    public static final class Builder
    extends GeneratedMessageLite.Builder<CallConfig, CallConfig.Builder>
    implements MessageLiteOrBuilder {

        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
