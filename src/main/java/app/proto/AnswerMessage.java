package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AnswerMessage
extends GeneratedMessageLite<AnswerMessage, AnswerMessage.Builder>
implements MessageLiteOrBuilder {

    public static final int SRD_FIELD_NUMBER = 1;
    public static final int ICE_FIELD_NUMBER = 2;
    public static final int SMG_FIELD_NUMBER = 3;
    public static final int RT_FIELD_NUMBER = 4;
    private static volatile Parser<AnswerMessage> PARSER;
    private static final AnswerMessage DEFAULT_INSTANCE = new AnswerMessage();
    private String srd_ = "";
    private int ice_;
    private String smg_ = "";
    private AnswerMessage.TransportInfo rt_;

    static {
        GeneratedMessageLite.registerDefaultInstance(AnswerMessage.class, DEFAULT_INSTANCE);
    }

    public static AnswerMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<AnswerMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public String getSrd() {
        return srd_;
    }

    public int getIce() {
        return ice_;
    }

    public String getSmg() {
        return smg_;
    }

    public AnswerMessage.TransportInfo getRt() {
        return rt_ == null ? AnswerMessage.TransportInfo.getDefaultInstance() : rt_;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AnswerMessage();
            case NEW_BUILDER:
                return new AnswerMessage.Builder();
            case BUILD_MESSAGE_INFO:
                {
                    Object[] objects = {"srd_", "ice_", "smg_", "rt_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\4\0\0\1\4\4\0\0\0\1\u0208\2\4\3\u0208\4\11", objects);
                }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                {
                    Parser<AnswerMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (AnswerMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<AnswerMessage>(DEFAULT_INSTANCE);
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

    public static final class TransportInfo
    extends GeneratedMessageLite<AnswerMessage.TransportInfo, AnswerMessage.TransportInfo.Builder>
    implements MessageLiteOrBuilder {

        public static final int BVD_FIELD_NUMBER = 1;
        private static volatile Parser<AnswerMessage.TransportInfo> PARSER;
        private static final AnswerMessage.TransportInfo DEFAULT_INSTANCE = new AnswerMessage.TransportInfo();
        private boolean bvd_;

        static {
            GeneratedMessageLite.registerDefaultInstance(AnswerMessage.TransportInfo.class, DEFAULT_INSTANCE);
        }

        public static AnswerMessage.TransportInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<AnswerMessage.TransportInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public boolean getBundleEnabled() {
            return bvd_;
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new AnswerMessage.TransportInfo();
                case NEW_BUILDER:
                    return new AnswerMessage.TransportInfo.Builder();
                case BUILD_MESSAGE_INFO:
                    {
                        Object[] objects = {"bvd_"};
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\1\0\0\1\1\1\0\0\0\1\7", objects);
                    }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    {
                        Parser<AnswerMessage.TransportInfo> parser = PARSER;
                        if (parser == null) {
                            synchronized (AnswerMessage.TransportInfo.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<AnswerMessage.TransportInfo>(DEFAULT_INSTANCE);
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
        extends GeneratedMessageLite.Builder<AnswerMessage.TransportInfo, AnswerMessage.TransportInfo.Builder>
        implements MessageLiteOrBuilder {

            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }
    }

    public static final class Builder
    extends GeneratedMessageLite.Builder<AnswerMessage, AnswerMessage.Builder>
    implements MessageLiteOrBuilder {

        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
