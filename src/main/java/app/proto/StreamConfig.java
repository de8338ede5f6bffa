package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class StreamConfig
extends GeneratedMessageLite<StreamConfig, StreamConfig.Builder>
implements MessageLiteOrBuilder {

    public static final int SRD_FIELD_NUMBER = 1;
    public static final int ICE_FIELD_NUMBER = 2;
    public static final int SMG_FIELD_NUMBER = 3;
    public static final int RT_FIELD_NUMBER = 4;
    private static volatile Parser<StreamConfig> PARSER;
    private static final StreamConfig DEFAULT_INSTANCE = new StreamConfig();
    private String srd_ = "";
    private int ice_;
    private String smg_ = "";
    private StreamConfig.RouteTable rt_;

    static {
        GeneratedMessageLite.registerDefaultInstance(StreamConfig.class, DEFAULT_INSTANCE);
    }

    public static StreamConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<StreamConfig> parser() {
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

    public StreamConfig.RouteTable getRt() {
        return rt_ == null ? StreamConfig.RouteTable.getDefaultInstance() : rt_;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new StreamConfig();
            case NEW_BUILDER:
                return new StreamConfig.Builder();
            case BUILD_MESSAGE_INFO:
                {
                    Object[] objects = {"srd_", "ice_", "smg_", "rt_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\4\0\0\1\4\4\0\0\0\1\u0208\2\4\3\u0208\4\11", objects);
                }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                {
                    Parser<StreamConfig> parser = PARSER;
                    if (parser == null) {
                        synchronized (StreamConfig.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<StreamConfig>(DEFAULT_INSTANCE);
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

    public static final class RouteTable
    extends GeneratedMessageLite<StreamConfig.RouteTable, StreamConfig.RouteTable.Builder>
    implements MessageLiteOrBuilder {

        public static final int SOD_FIELD_NUMBER = 1;
        public static final int SSU_FIELD_NUMBER = 2;
        private static volatile Parser<StreamConfig.RouteTable> PARSER;
        private static final StreamConfig.RouteTable DEFAULT_INSTANCE = new StreamConfig.RouteTable();
        private String sod_ = "";
        private String ssu_ = "";

        static {
            GeneratedMessageLite.registerDefaultInstance(StreamConfig.RouteTable.class, DEFAULT_INSTANCE);
        }

        public static StreamConfig.RouteTable getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<StreamConfig.RouteTable> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public String getSod() {
            return sod_;
        }

        public String getSsu() {
            return ssu_;
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new StreamConfig.RouteTable();
                case NEW_BUILDER:
                    return new StreamConfig.RouteTable.Builder();
                case BUILD_MESSAGE_INFO:
                    {
                        Object[] objects = {"sod_", "ssu_"};
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\2\0\0\1\2\2\0\0\0\1\u0208\2\u0208", objects);
                    }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    {
                        Parser<StreamConfig.RouteTable> parser = PARSER;
                        if (parser == null) {
                            synchronized (StreamConfig.RouteTable.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<StreamConfig.RouteTable>(DEFAULT_INSTANCE);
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
        extends GeneratedMessageLite.Builder<StreamConfig.RouteTable, StreamConfig.RouteTable.Builder>
        implements MessageLiteOrBuilder {

            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }
    }

    public static final class Builder
    extends GeneratedMessageLite.Builder<StreamConfig, StreamConfig.Builder>
    implements MessageLiteOrBuilder {

        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
