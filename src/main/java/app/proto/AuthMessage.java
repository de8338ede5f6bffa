/*
 * Protobuf-lite message with three string fields, srd_, sud_ and sad_, each starting empty. The
 * protobuf runtime drives it through dynamicMethod, asking for fresh instances, builders, the
 * schema built from the field-name array, the shared default instance and a parser created lazily.
 * Callers set values through Builder. Each builder setter copies on write, then goes through a
 * static setXOf helper into the message setter, which rejects null.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AuthMessage
extends GeneratedMessageLite<AuthMessage, AuthMessage.Builder>
implements MessageLiteOrBuilder {

    private static volatile Parser<AuthMessage> PARSER;
    public static final int SAD_FIELD_NUMBER = 3;
    public static final int SRD_FIELD_NUMBER = 1;
    public static final int SUD_FIELD_NUMBER = 2;
    /**
     * Declared before the static block below, because static initializers run in textual order and
     * registration must see a non-null instance.
     */
    private static final AuthMessage DEFAULT_INSTANCE = new AuthMessage();
    private String srd_ = "";
    private String sud_ = "";
    private String sad_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(AuthMessage.class, DEFAULT_INSTANCE);
    }

    public static void setSadOf(AuthMessage message, String value) {
        message.setSad(value);
    }

    public static void setSrdOf(AuthMessage message, String value) {
        message.setSrd(value);
    }

    public static void setSudOf(AuthMessage message, String value) {
        message.setSud(value);
    }

    public static AuthMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AuthMessage.Builder newBuilder() {
        return (AuthMessage.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Parser<AuthMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final void setSad(String sad_) {
        // getClass() throws NullPointerException on null, so a null never reaches the field; the
        // same check guards setSrd and setSud.
        sad_.getClass();
        this.sad_ = sad_;
    }

    public final void setSrd(String srd_) {
        srd_.getClass();
        this.srd_ = srd_;
    }

    public final void setSud(String sud_) {
        sud_.getClass();
        this.sud_ = sud_;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AuthMessage();
            case NEW_BUILDER:
                return new AuthMessage.Builder(null);
            case BUILD_MESSAGE_INFO:
                {
                    // The runtime looks these fields up by name, so the names and their order must
                    // stay in step with the info string and the Java fields.
                    Object[] objects = {"srd_", "sud_", "sad_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                            "\0\3\0\0\1\3\3\0\0\0\1\u0208\2\u0208\3\u0208", objects);
                }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                {
                    // Double-checked locking: the volatile PARSER is read once without a lock,
                    // then rechecked inside it, so concurrent first calls still share a single
                    // parser.
                    Parser<AuthMessage> parser = PARSER;
                    if (parser == null) {
                        Parser<AuthMessage> created;
                        synchronized (AuthMessage.class) {
                            created = PARSER;
                            if (created == null) {
                                created = new GeneratedMessageLite.DefaultInstanceBasedParser<AuthMessage>(DEFAULT_INSTANCE);
                                PARSER = created;
                            }
                        }
                        return created;
                    }
                    return parser;
                }
            case GET_MEMOIZED_IS_INITIALIZED:
                // A constant 1, so every instance reports itself initialized without any field
                // check.
                return (byte) 1;
            default:
                throw null;
        }
    }

    public static final class Builder
    extends GeneratedMessageLite.Builder<AuthMessage, AuthMessage.Builder>
    implements MessageLiteOrBuilder {

        // The marker only tells this constructor apart from the no-argument one
        public Builder(AuthMessageMarker marker) {
            this();
        }

        public AuthMessage.Builder setSad(String sad) {
            // copyOnWrite runs before each change so that messages already built from this builder
            // keep their values.
            copyOnWrite();
            AuthMessage.setSadOf((AuthMessage) instance, sad);
            return this;
        }

        public AuthMessage.Builder setSrd(String srd) {
            copyOnWrite();
            AuthMessage.setSrdOf((AuthMessage) instance, srd);
            return this;
        }

        public AuthMessage.Builder setSud(String sud) {
            copyOnWrite();
            AuthMessage.setSudOf((AuthMessage) instance, sud);
            return this;
        }

        public Builder() {
            super(AuthMessage.getDefaultInstance());
        }
    }
}
