package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;

public final class ReplyMessage
extends GeneratedMessageLite<ReplyMessage, ReplyMessage.Builder>
implements MessageLiteOrBuilder {

    public static final int SRD_FIELD_NUMBER = 1;
    public static final int ICE_FIELD_NUMBER = 2;
    public static final int SMG_FIELD_NUMBER = 3;
    public static final int RT_FIELD_NUMBER = 4;
    private static volatile Parser<ReplyMessage> PARSER;
    private static final ReplyMessage DEFAULT_INSTANCE = new ReplyMessage();
    private String srd_ = "";
    private int ice_;
    private String smg_ = "";
    private ReplyMessage.Metrics rt_;

    static {
        GeneratedMessageLite.registerDefaultInstance(ReplyMessage.class, DEFAULT_INSTANCE);
    }

    public static ReplyMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ReplyMessage> parser() {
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

    public ReplyMessage.Metrics getRt() {
        return rt_ == null ? ReplyMessage.Metrics.getDefaultInstance() : rt_;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ReplyMessage();
            case NEW_BUILDER:
                return new ReplyMessage.Builder();
            case BUILD_MESSAGE_INFO:
                {
                    Object[] objects = {"srd_", "ice_", "smg_", "rt_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\4\0\0\1\4\4\0\0\0\1\u0208\2\4\3\u0208\4\11", objects);
                }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                {
                    Parser<ReplyMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (ReplyMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<ReplyMessage>(DEFAULT_INSTANCE);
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

    public static final class Metrics
    extends GeneratedMessageLite<ReplyMessage.Metrics, ReplyMessage.Metrics.Builder>
    implements MessageLiteOrBuilder {

        public static final int SNE_FIELD_NUMBER = 1;
        public static final int IVL_FIELD_NUMBER = 2;
        public static final int VEE_FIELD_NUMBER = 3;
        public static final int IUS_FIELD_NUMBER = 4;
        private static volatile Parser<ReplyMessage.Metrics> PARSER;
        private static final ReplyMessage.Metrics DEFAULT_INSTANCE = new ReplyMessage.Metrics();
        private String sne_ = "";
        private int ivl_;
        private Timestamp vee_;
        private int ius_;

        static {
            GeneratedMessageLite.registerDefaultInstance(ReplyMessage.Metrics.class, DEFAULT_INSTANCE);
        }

        public static ReplyMessage.Metrics getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ReplyMessage.Metrics> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public String getSne() {
            return sne_;
        }

        public int getInterval() {
            return ivl_;
        }

        public Timestamp getExpiry() {
            return vee_ == null ? Timestamp.getDefaultInstance() : vee_;
        }

        public int getEventCount() {
            return ius_;
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ReplyMessage.Metrics();
                case NEW_BUILDER:
                    return new ReplyMessage.Metrics.Builder();
                case BUILD_MESSAGE_INFO:
                    {
                        Object[] objects = {"sne_", "ivl_", "vee_", "ius_"};
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\4\0\0\1\4\4\0\0\0\1\u0208\2\4\3\11\4\4", objects);
                    }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    {
                        Parser<ReplyMessage.Metrics> parser = PARSER;
                        if (parser == null) {
                            synchronized (ReplyMessage.Metrics.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<ReplyMessage.Metrics>(DEFAULT_INSTANCE);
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
        extends GeneratedMessageLite.Builder<ReplyMessage.Metrics, ReplyMessage.Metrics.Builder>
        implements MessageLiteOrBuilder {

            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }
    }

    public static final class Builder
    extends GeneratedMessageLite.Builder<ReplyMessage, ReplyMessage.Builder>
    implements MessageLiteOrBuilder {

        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
