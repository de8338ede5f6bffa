package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import java.util.List;

public final class StatusReport
extends GeneratedMessageLite<StatusReport, StatusReport.Builder>
implements MessageLiteOrBuilder {

    public static final int SRD_FIELD_NUMBER = 1;
    public static final int ICE_FIELD_NUMBER = 2;
    public static final int SMG_FIELD_NUMBER = 3;
    public static final int RL_FIELD_NUMBER = 4;
    private static volatile Parser<StatusReport> PARSER;
    private static final StatusReport DEFAULT_INSTANCE = new StatusReport();
    private String srd_ = "";
    private int ice_;
    private String smg_ = "";
    private StatusReport.TargetList rl_;

    static {
        GeneratedMessageLite.registerDefaultInstance(StatusReport.class, DEFAULT_INSTANCE);
    }

    public static StatusReport getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<StatusReport> parser() {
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

    public StatusReport.TargetList getRl() {
        return rl_ == null ? StatusReport.TargetList.getDefaultInstance() : rl_;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new StatusReport();
            case NEW_BUILDER:
                return new StatusReport.Builder();
            case BUILD_MESSAGE_INFO:
                {
                    Object[] objects = {"srd_", "ice_", "smg_", "rl_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\4\0\0\1\4\4\0\0\0\1\u0208\2\4\3\u0208\4\11", objects);
                }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                {
                    Parser<StatusReport> parser = PARSER;
                    if (parser == null) {
                        synchronized (StatusReport.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<StatusReport>(DEFAULT_INSTANCE);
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

    public static final class TargetList
    extends GeneratedMessageLite<StatusReport.TargetList, StatusReport.TargetList.Builder>
    implements MessageLiteOrBuilder {

        public static final int RT_FIELD_NUMBER = 1;
        private static volatile Parser<StatusReport.TargetList> PARSER;
        private static final StatusReport.TargetList DEFAULT_INSTANCE = new StatusReport.TargetList();
        private Internal.ProtobufList<StatusReport.Endpoint> rt_ = emptyProtobufList();

        static {
            GeneratedMessageLite.registerDefaultInstance(StatusReport.TargetList.class, DEFAULT_INSTANCE);
        }

        public static StatusReport.TargetList getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<StatusReport.TargetList> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public List<StatusReport.Endpoint> getRtList() {
            return rt_;
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new StatusReport.TargetList();
                case NEW_BUILDER:
                    return new StatusReport.TargetList.Builder();
                case BUILD_MESSAGE_INFO:
                    {
                        Object[] objects = {"rt_", Endpoint.class};
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\1\0\0\1\1\1\0\1\0\1\33", objects);
                    }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    {
                        Parser<StatusReport.TargetList> parser = PARSER;
                        if (parser == null) {
                            synchronized (StatusReport.TargetList.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<StatusReport.TargetList>(DEFAULT_INSTANCE);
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
        extends GeneratedMessageLite.Builder<StatusReport.TargetList, StatusReport.TargetList.Builder>
        implements MessageLiteOrBuilder {

            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }
    }

    public static final class Endpoint
    extends GeneratedMessageLite<StatusReport.Endpoint, StatusReport.Endpoint.Builder>
    implements MessageLiteOrBuilder {

        public static final int SSU_FIELD_NUMBER = 1;
        private static volatile Parser<StatusReport.Endpoint> PARSER;
        private static final StatusReport.Endpoint DEFAULT_INSTANCE = new StatusReport.Endpoint();
        private String ssu_ = "";

        static {
            GeneratedMessageLite.registerDefaultInstance(StatusReport.Endpoint.class, DEFAULT_INSTANCE);
        }

        public static StatusReport.Endpoint getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<StatusReport.Endpoint> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public String getSsu() {
            return ssu_;
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new StatusReport.Endpoint();
                case NEW_BUILDER:
                    return new StatusReport.Endpoint.Builder();
                case BUILD_MESSAGE_INFO:
                    {
                        Object[] objects = {"ssu_"};
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\1\0\0\1\1\1\0\0\0\1\u0208", objects);
                    }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    {
                        Parser<StatusReport.Endpoint> parser = PARSER;
                        if (parser == null) {
                            synchronized (StatusReport.Endpoint.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<StatusReport.Endpoint>(DEFAULT_INSTANCE);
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
        extends GeneratedMessageLite.Builder<StatusReport.Endpoint, StatusReport.Endpoint.Builder>
        implements MessageLiteOrBuilder {

            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }
    }

    public static final class Builder
    extends GeneratedMessageLite.Builder<StatusReport, StatusReport.Builder>
    implements MessageLiteOrBuilder {

        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
