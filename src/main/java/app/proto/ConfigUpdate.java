package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ConfigUpdate
extends GeneratedMessageLite<ConfigUpdate, ConfigUpdate.Builder>
implements MessageLiteOrBuilder {

    public static final int SRD_FIELD_NUMBER = 1;
    public static final int SEL_FIELD_NUMBER = 2;
    public static final int SPW_FIELD_NUMBER = 3;
    public static final int SDD_FIELD_NUMBER = 4;
    private static volatile Parser<ConfigUpdate> PARSER;
    private static final ConfigUpdate DEFAULT_INSTANCE = new ConfigUpdate();
    private String srd_ = "";
    private String sel_ = "";
    private String spw_ = "";
    private String sdd_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(ConfigUpdate.class, DEFAULT_INSTANCE);
    }

    public static ConfigUpdate getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ConfigUpdate> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static ConfigUpdate.Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    private void setSourceDomain(String value) {
        value.getClass();
        srd_ = value;
    }

    private void setSelector(String value) {
        value.getClass();
        sel_ = value;
    }

    private void setProperty(String value) {
        value.getClass();
        spw_ = value;
    }

    private void setDestinationDomain(String value) {
        value.getClass();
        sdd_ = value;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ConfigUpdate();
            case NEW_BUILDER:
                return new ConfigUpdate.Builder();
            case BUILD_MESSAGE_INFO:
                {
                    Object[] objects = {"srd_", "sel_", "spw_", "sdd_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\4\0\0\1\4\4\0\0\0\1\u0208\2\u0208\3\u0208\4\u0208", objects);
                }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                {
                    Parser<ConfigUpdate> parser = PARSER;
                    if (parser == null) {
                        synchronized (ConfigUpdate.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<ConfigUpdate>(DEFAULT_INSTANCE);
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
    extends GeneratedMessageLite.Builder<ConfigUpdate, ConfigUpdate.Builder>
    implements MessageLiteOrBuilder {

        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public ConfigUpdate.Builder setSourceDomain(String value) {
            copyOnWrite();
            instance.setSourceDomain(value);
            return this;
        }

        public ConfigUpdate.Builder setSelector(String value) {
            copyOnWrite();
            instance.setSelector(value);
            return this;
        }

        public ConfigUpdate.Builder setProperty(String value) {
            copyOnWrite();
            instance.setProperty(value);
            return this;
        }

        public ConfigUpdate.Builder setDestinationDomain(String value) {
            copyOnWrite();
            instance.setDestinationDomain(value);
            return this;
        }
    }
}
