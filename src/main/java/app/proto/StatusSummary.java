package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class StatusSummary
extends GeneratedMessageLite<StatusSummary, StatusSummary.Builder>
implements MessageLiteOrBuilder {

    public static final int SRD_FIELD_NUMBER = 1;
    public static final int ICE_FIELD_NUMBER = 2;
    public static final int SMG_FIELD_NUMBER = 3;
    public static final int RT_FIELD_NUMBER = 4;
    private static volatile Parser<StatusSummary> PARSER;
    private static final StatusSummary DEFAULT_INSTANCE = new StatusSummary();
    private String srd_ = "";
    private int ice_;
    private String smg_ = "";
    private StatusSummary.StatusFlags rt_;

    static {
        GeneratedMessageLite.registerDefaultInstance(StatusSummary.class, DEFAULT_INSTANCE);
    }

    public static StatusSummary getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<StatusSummary> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public String getSrd() {
        return srd_;
    }

    public int getErrorCount() {
        return ice_;
    }

    public String getSmg() {
        return smg_;
    }

    public StatusSummary.StatusFlags getRt() {
        return rt_ == null ? StatusSummary.StatusFlags.getDefaultInstance() : rt_;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new StatusSummary();
            case NEW_BUILDER:
                return new StatusSummary.Builder();
            case BUILD_MESSAGE_INFO:
                {
                    Object[] objects = {"srd_", "ice_", "smg_", "rt_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\4\0\0\1\4\4\0\0\0\1\u0208\2\4\3\u0208\4\11", objects);
                }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                {
                    Parser<StatusSummary> parser = PARSER;
                    if (parser == null) {
                        synchronized (StatusSummary.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<StatusSummary>(DEFAULT_INSTANCE);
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

    public static final class StatusFlags
    extends GeneratedMessageLite<StatusSummary.StatusFlags, StatusSummary.StatusFlags.Builder>
    implements MessageLiteOrBuilder {

        public static final int BTF_FIELD_NUMBER = 1;
        public static final int BRR_FIELD_NUMBER = 2;
        private static volatile Parser<StatusSummary.StatusFlags> PARSER;
        private static final StatusSummary.StatusFlags DEFAULT_INSTANCE = new StatusSummary.StatusFlags();
        private boolean btf_;
        private boolean brr_;

        static {
            GeneratedMessageLite.registerDefaultInstance(StatusSummary.StatusFlags.class, DEFAULT_INSTANCE);
        }

        public static StatusSummary.StatusFlags getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<StatusSummary.StatusFlags> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public boolean isBridgeTransport() {
            return btf_;
        }

        public boolean isBridgeSecure() {
            return brr_;
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new StatusSummary.StatusFlags();
                case NEW_BUILDER:
                    return new StatusSummary.StatusFlags.Builder();
                case BUILD_MESSAGE_INFO:
                    {
                        Object[] objects = {"btf_", "brr_"};
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\2\0\0\1\2\2\0\0\0\1\7\2\7", objects);
                    }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    {
                        Parser<StatusSummary.StatusFlags> parser = PARSER;
                        if (parser == null) {
                            synchronized (StatusSummary.StatusFlags.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<StatusSummary.StatusFlags>(DEFAULT_INSTANCE);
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
        extends GeneratedMessageLite.Builder<StatusSummary.StatusFlags, StatusSummary.StatusFlags.Builder>
        implements MessageLiteOrBuilder {

            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }
    }

    public static final class Builder
    extends GeneratedMessageLite.Builder<StatusSummary, StatusSummary.Builder>
    implements MessageLiteOrBuilder {

        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
