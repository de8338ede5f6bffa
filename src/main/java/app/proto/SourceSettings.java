package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class SourceSettings
extends GeneratedMessageLite<SourceSettings, SourceSettings.Builder>
implements MessageLiteOrBuilder {

    public static final int SRD_FIELD_NUMBER = 1;
    public static final int SUD_FIELD_NUMBER = 2;
    public static final int SAD_FIELD_NUMBER = 3;
    private static volatile Parser<SourceSettings> PARSER;
    private static final SourceSettings DEFAULT_INSTANCE = new SourceSettings();
    private String srd_ = "";
    private String sud_ = "";
    private String sad_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(SourceSettings.class, DEFAULT_INSTANCE);
    }

    public static SourceSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<SourceSettings> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static SourceSettings.Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    private void setSourceDomain(String value) {
        value.getClass();
        srd_ = value;
    }

    private void setSourceUrl(String value) {
        value.getClass();
        sud_ = value;
    }

    private void setSourceAddress(String value) {
        value.getClass();
        sad_ = value;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SourceSettings();
            case NEW_BUILDER:
                return new SourceSettings.Builder();
            case BUILD_MESSAGE_INFO:
                {
                    Object[] objects = {"srd_", "sud_", "sad_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\3\0\0\1\3\3\0\0\0\1\u0208\2\u0208\3\u0208", objects);
                }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                {
                    Parser<SourceSettings> parser = PARSER;
                    if (parser == null) {
                        synchronized (SourceSettings.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<SourceSettings>(DEFAULT_INSTANCE);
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
    extends GeneratedMessageLite.Builder<SourceSettings, SourceSettings.Builder>
    implements MessageLiteOrBuilder {

        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public SourceSettings.Builder setSourceDomain(String value) {
            copyOnWrite();
            instance.setSourceDomain(value);
            return this;
        }

        public SourceSettings.Builder setSourceUrl(String value) {
            copyOnWrite();
            instance.setSourceUrl(value);
            return this;
        }

        public SourceSettings.Builder setSourceAddress(String value) {
            copyOnWrite();
            instance.setSourceAddress(value);
            return this;
        }
    }
}
