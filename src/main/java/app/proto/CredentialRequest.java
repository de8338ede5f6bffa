package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class CredentialRequest
extends GeneratedMessageLite<CredentialRequest, CredentialRequest.Builder>
implements MessageLiteOrBuilder {

    public static final int SRD_FIELD_NUMBER = 1;
    public static final int SEL_FIELD_NUMBER = 2;
    public static final int SEE_FIELD_NUMBER = 3;
    public static final int SPW_FIELD_NUMBER = 4;
    private static volatile Parser<CredentialRequest> PARSER;
    private static final CredentialRequest DEFAULT_INSTANCE = new CredentialRequest();
    private String srd_ = "";
    private String sel_ = "";
    private String see_ = "";
    private String spw_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(CredentialRequest.class, DEFAULT_INSTANCE);
    }

    public static CredentialRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<CredentialRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static CredentialRequest.Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    private void setSrd(String value) {
        value.getClass();
        srd_ = value;
    }

    private void setSel(String value) {
        value.getClass();
        sel_ = value;
    }

    private void setSee(String value) {
        value.getClass();
        see_ = value;
    }

    private void setSpw(String value) {
        value.getClass();
        spw_ = value;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CredentialRequest();
            case NEW_BUILDER:
                return new CredentialRequest.Builder();
            case BUILD_MESSAGE_INFO:
                {
                    Object[] objects = {"srd_", "sel_", "see_", "spw_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\4\0\0\1\4\4\0\0\0\1\u0208\2\u0208\3\u0208\4\u0208", objects);
                }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                {
                    Parser<CredentialRequest> parser = PARSER;
                    if (parser == null) {
                        synchronized (CredentialRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<CredentialRequest>(DEFAULT_INSTANCE);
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
    extends GeneratedMessageLite.Builder<CredentialRequest, CredentialRequest.Builder>
    implements MessageLiteOrBuilder {

        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public CredentialRequest.Builder setSrd(String value) {
            copyOnWrite();
            instance.setSrd(value);
            return this;
        }

        public CredentialRequest.Builder setSel(String value) {
            copyOnWrite();
            instance.setSel(value);
            return this;
        }

        public CredentialRequest.Builder setSee(String value) {
            copyOnWrite();
            instance.setSee(value);
            return this;
        }

        public CredentialRequest.Builder setSpw(String value) {
            copyOnWrite();
            instance.setSpw(value);
            return this;
        }
    }
}
