package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ReportRequest
extends GeneratedMessageLite<ReportRequest, ReportRequest.Builder>
implements MessageLiteOrBuilder {

    public static final int SRD_FIELD_NUMBER = 1;
    public static final int SDD_FIELD_NUMBER = 2;
    public static final int SRC_FIELD_NUMBER = 3;
    private static volatile Parser<ReportRequest> PARSER;
    private static final ReportRequest DEFAULT_INSTANCE = new ReportRequest();
    private String srd_ = "";
    private String sdd_ = "";
    private String src_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(ReportRequest.class, DEFAULT_INSTANCE);
    }

    public static ReportRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ReportRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static ReportRequest.Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    private void setDestinationDomain(String value) {
        value.getClass();
        srd_ = value;
    }

    private void setSourceDomain(String value) {
        value.getClass();
        sdd_ = value;
    }

    private void setSourceRegion(String value) {
        value.getClass();
        src_ = value;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ReportRequest();
            case NEW_BUILDER:
                return new ReportRequest.Builder();
            case BUILD_MESSAGE_INFO:
                {
                    Object[] objects = {"srd_", "sdd_", "src_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\3\0\0\1\3\3\0\0\0\1\u0208\2\u0208\3\u0208", objects);
                }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                {
                    Parser<ReportRequest> parser = PARSER;
                    if (parser == null) {
                        synchronized (ReportRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<ReportRequest>(DEFAULT_INSTANCE);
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
    extends GeneratedMessageLite.Builder<ReportRequest, ReportRequest.Builder>
    implements MessageLiteOrBuilder {

        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public ReportRequest.Builder setDestinationDomain(String value) {
            copyOnWrite();
            instance.setDestinationDomain(value);
            return this;
        }

        public ReportRequest.Builder setSourceDomain(String value) {
            copyOnWrite();
            instance.setSourceDomain(value);
            return this;
        }

        public ReportRequest.Builder setSourceRegion(String value) {
            copyOnWrite();
            instance.setSourceRegion(value);
            return this;
        }
    }
}
