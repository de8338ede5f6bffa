package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class TextPair
extends GeneratedMessageLite<TextPair, TextPair.Builder>
implements MessageLiteOrBuilder {

    public static final int SRD_FIELD_NUMBER = 1;
    public static final int SUD_FIELD_NUMBER = 2;
    private static volatile Parser<TextPair> PARSER;
    private static final TextPair DEFAULT_INSTANCE = new TextPair();
    private String srd_ = "";
    private String sud_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(TextPair.class, DEFAULT_INSTANCE);
    }

    public static TextPair getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<TextPair> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static TextPair.Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    private void setSource(String value) {
        value.getClass();
        srd_ = value;
    }

    private void setSubject(String value) {
        value.getClass();
        sud_ = value;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TextPair();
            case NEW_BUILDER:
                return new TextPair.Builder();
            case BUILD_MESSAGE_INFO:
                {
                    Object[] objects = {"srd_", "sud_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\2\0\0\1\2\2\0\0\0\1\u0208\2\u0208", objects);
                }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                {
                    Parser<TextPair> parser = PARSER;
                    if (parser == null) {
                        synchronized (TextPair.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<TextPair>(DEFAULT_INSTANCE);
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
    extends GeneratedMessageLite.Builder<TextPair, TextPair.Builder>
    implements MessageLiteOrBuilder {

        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public TextPair.Builder setSource(String value) {
            copyOnWrite();
            instance.setSource(value);
            return this;
        }

        public TextPair.Builder setSubject(String value) {
            copyOnWrite();
            instance.setSubject(value);
            return this;
        }
    }
}
