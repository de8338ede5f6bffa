package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ShortMessage
extends GeneratedMessageLite<ShortMessage, ShortMessage.Builder>
implements MessageLiteOrBuilder {

    public static final int SRD_FIELD_NUMBER = 1;
    public static final int SUD_FIELD_NUMBER = 2;
    private static volatile Parser<ShortMessage> PARSER;
    private static final ShortMessage DEFAULT_INSTANCE = new ShortMessage();
    private String srd_ = "";
    private String sud_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(ShortMessage.class, DEFAULT_INSTANCE);
    }

    public static ShortMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ShortMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static ShortMessage.Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    private void setSrd(String value) {
        value.getClass();
        srd_ = value;
    }

    private void setSud(String value) {
        value.getClass();
        sud_ = value;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ShortMessage();
            case NEW_BUILDER:
                return new ShortMessage.Builder();
            case BUILD_MESSAGE_INFO:
                {
                    Object[] objects = {"srd_", "sud_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\2\0\0\1\2\2\0\0\0\1\u0208\2\u0208", objects);
                }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                {
                    Parser<ShortMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (ShortMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<ShortMessage>(DEFAULT_INSTANCE);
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
    extends GeneratedMessageLite.Builder<ShortMessage, ShortMessage.Builder>
    implements MessageLiteOrBuilder {

        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public ShortMessage.Builder setSrd(String value) {
            copyOnWrite();
            instance.setSrd(value);
            return this;
        }

        public ShortMessage.Builder setSud(String value) {
            copyOnWrite();
            instance.setSud(value);
            return this;
        }
    }
}
