package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class FileSpec
extends GeneratedMessageLite<FileSpec, FileSpec.Builder>
implements MessageLiteOrBuilder {

    public static final int SRD_FIELD_NUMBER = 1;
    public static final int SUD_FIELD_NUMBER = 2;
    public static final int SPE_FIELD_NUMBER = 3;
    public static final int SSU_FIELD_NUMBER = 4;
    private static volatile Parser<FileSpec> PARSER;
    private static final FileSpec DEFAULT_INSTANCE = new FileSpec();
    private String srd_ = "";
    private String sud_ = "";
    private String spe_ = "";
    private String ssu_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(FileSpec.class, DEFAULT_INSTANCE);
    }

    public static FileSpec getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<FileSpec> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static FileSpec.Builder newBuilder() {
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

    private void setSpec(String value) {
        value.getClass();
        spe_ = value;
    }

    private void setSummary(String value) {
        value.getClass();
        ssu_ = value;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new FileSpec();
            case NEW_BUILDER:
                return new FileSpec.Builder();
            case BUILD_MESSAGE_INFO:
                {
                    Object[] objects = {"srd_", "sud_", "spe_", "ssu_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\4\0\0\1\4\4\0\0\0\1\u0208\2\u0208\3\u0208\4\u0208", objects);
                }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                {
                    Parser<FileSpec> parser = PARSER;
                    if (parser == null) {
                        synchronized (FileSpec.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<FileSpec>(DEFAULT_INSTANCE);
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
    extends GeneratedMessageLite.Builder<FileSpec, FileSpec.Builder>
    implements MessageLiteOrBuilder {

        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public FileSpec.Builder setSource(String value) {
            copyOnWrite();
            instance.setSource(value);
            return this;
        }

        public FileSpec.Builder setSubject(String value) {
            copyOnWrite();
            instance.setSubject(value);
            return this;
        }

        public FileSpec.Builder setSpec(String value) {
            copyOnWrite();
            instance.setSpec(value);
            return this;
        }

        public FileSpec.Builder setSummary(String value) {
            copyOnWrite();
            instance.setSummary(value);
            return this;
        }
    }
}
