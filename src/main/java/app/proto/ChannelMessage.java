package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;

public final class ChannelMessage
extends GeneratedMessageLite<ChannelMessage, ChannelMessage.Builder>
implements MessageLiteOrBuilder {

    public static final int SRD_FIELD_NUMBER = 1;
    public static final int ICE_FIELD_NUMBER = 2;
    public static final int SMG_FIELD_NUMBER = 3;
    public static final int RT_FIELD_NUMBER = 4;
    private static volatile Parser<ChannelMessage> PARSER;
    private static final ChannelMessage DEFAULT_INSTANCE = new ChannelMessage();
    private String srd_ = "";
    private int ice_;
    private String smg_ = "";
    private ChannelMessage.Detail rt_;

    static {
        GeneratedMessageLite.registerDefaultInstance(ChannelMessage.class, DEFAULT_INSTANCE);
    }

    public static ChannelMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ChannelMessage> parser() {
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

    public ChannelMessage.Detail getRt() {
        return rt_ == null ? ChannelMessage.Detail.getDefaultInstance() : rt_;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ChannelMessage();
            case NEW_BUILDER:
                return new ChannelMessage.Builder();
            case BUILD_MESSAGE_INFO:
                {
                    Object[] objects = {"srd_", "ice_", "smg_", "rt_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\4\0\0\1\4\4\0\0\0\1\u0208\2\4\3\u0208\4\11", objects);
                }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                {
                    Parser<ChannelMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (ChannelMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<ChannelMessage>(DEFAULT_INSTANCE);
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

    public static final class Detail
    extends GeneratedMessageLite<ChannelMessage.Detail, ChannelMessage.Detail.Builder>
    implements MessageLiteOrBuilder {

        public static final int SAD_FIELD_NUMBER = 1;
        public static final int SAT_FIELD_NUMBER = 2;
        public static final int SAO_FIELD_NUMBER = 3;
        public static final int IRL_FIELD_NUMBER = 4;
        public static final int IRT_FIELD_NUMBER = 5;
        public static final int LSD_FIELD_NUMBER = 6;
        public static final int LEE_FIELD_NUMBER = 7;
        private static volatile Parser<ChannelMessage.Detail> PARSER;
        private static final ChannelMessage.Detail DEFAULT_INSTANCE = new ChannelMessage.Detail();
        private String sad_ = "";
        private String sat_ = "";
        private String sao_ = "";
        private int irl_;
        private int irt_;
        private Timestamp lsd_;
        private Timestamp lee_;

        static {
            GeneratedMessageLite.registerDefaultInstance(ChannelMessage.Detail.class, DEFAULT_INSTANCE);
        }

        public static ChannelMessage.Detail getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ChannelMessage.Detail> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public String getSad() {
            return sad_;
        }

        public String getSat() {
            return sat_;
        }

        public String getSao() {
            return sao_;
        }

        public int getRetryLimit() {
            return irl_;
        }

        public int getRetryTimeout() {
            return irt_;
        }

        public Timestamp getLastStart() {
            return lsd_ == null ? Timestamp.getDefaultInstance() : lsd_;
        }

        public Timestamp getLastEnd() {
            return lee_ == null ? Timestamp.getDefaultInstance() : lee_;
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ChannelMessage.Detail();
                case NEW_BUILDER:
                    return new ChannelMessage.Detail.Builder();
                case BUILD_MESSAGE_INFO:
                    {
                        Object[] objects = {"sad_", "sat_", "sao_", "irl_", "irt_", "lsd_", "lee_"};
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\7\0\0\1\7\7\0\0\0\1\u0208\2\u0208\3\u0208\4\4\5\4\6\11\7\11", objects);
                    }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    {
                        Parser<ChannelMessage.Detail> parser = PARSER;
                        if (parser == null) {
                            synchronized (ChannelMessage.Detail.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<ChannelMessage.Detail>(DEFAULT_INSTANCE);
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
        extends GeneratedMessageLite.Builder<ChannelMessage.Detail, ChannelMessage.Detail.Builder>
        implements MessageLiteOrBuilder {

            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }
    }

    public static final class Builder
    extends GeneratedMessageLite.Builder<ChannelMessage, ChannelMessage.Builder>
    implements MessageLiteOrBuilder {

        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
