package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class SdpMessage
extends GeneratedMessageLite<SdpMessage, SdpMessage.Builder>
implements MessageLiteOrBuilder {

    public static final int SRD_FIELD_NUMBER = 1;
    public static final int SDD_FIELD_NUMBER = 2;
    public static final int SIG_FIELD_NUMBER = 3;
    private static volatile Parser<SdpMessage> PARSER;
    private static final SdpMessage DEFAULT_INSTANCE = new SdpMessage();
    private String srd_ = "";
    private String sdd_ = "";
    private String sig_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(SdpMessage.class, DEFAULT_INSTANCE);
    }

    public static SdpMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<SdpMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static SdpMessage.Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    private void setSrd(String value) {
        value.getClass();
        srd_ = value;
    }

    private void setSdd(String value) {
        value.getClass();
        sdd_ = value;
    }

    private void setSig(String value) {
        value.getClass();
        sig_ = value;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SdpMessage();
            case NEW_BUILDER:
                return new SdpMessage.Builder();
            case BUILD_MESSAGE_INFO:
                {
                    Object[] objects = {"srd_", "sdd_", "sig_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\3\0\0\1\3\3\0\0\0\1\u0208\2\u0208\3\u0208", objects);
                }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                {
                    Parser<SdpMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (SdpMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<SdpMessage>(DEFAULT_INSTANCE);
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
    extends GeneratedMessageLite.Builder<SdpMessage, SdpMessage.Builder>
    implements MessageLiteOrBuilder {

        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public SdpMessage.Builder setSrd(String value) {
            copyOnWrite();
            instance.setSrd(value);
            return this;
        }

        public SdpMessage.Builder setSdd(String value) {
            copyOnWrite();
            instance.setSdd(value);
            return this;
        }

        public SdpMessage.Builder setSig(String value) {
            copyOnWrite();
            instance.setSig(value);
            return this;
        }
    }
}
