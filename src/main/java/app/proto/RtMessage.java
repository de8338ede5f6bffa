/*
 * Protobuf-lite message with strings srd_, smg_ and srt_ and an int ice_, read through getters
 * only. Neither the message nor its Builder declares setters, so values come from parsing. The
 * runtime reaches the class through dynamicMethod for instances, the field-name schema, the
 * default instance and a parser built once. Builder's extra constructor takes a ProtoMarker, and
 * dynamicMethod passes null for it.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class RtMessage
extends GeneratedMessageLite<RtMessage, RtMessage.Builder>
implements MessageLiteOrBuilder {

    public static final int ICE_FIELD_NUMBER = 2;
    private static volatile Parser<RtMessage> PARSER;
    public static final int SMG_FIELD_NUMBER = 3;
    public static final int SRD_FIELD_NUMBER = 1;
    public static final int SRT_FIELD_NUMBER = 4;
    /**
     * Created before the static block runs registerDefaultInstance, because static initializers
     * run top to bottom.
     */
    private static final RtMessage DEFAULT_INSTANCE = new RtMessage();
    private int ice_;
    /**
     * Strings start as "" rather than null, so getSrd, getSmg and getSrt return empty text, not
     * null, when nothing sets them.
     */
    private String srd_ = "";
    private String smg_ = "";
    private String srt_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(RtMessage.class, DEFAULT_INSTANCE);
    }

    public static RtMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<RtMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public int getIce() {
        return this.ice_;
    }

    public String getSmg() {
        return this.smg_;
    }

    public String getSrd() {
        return this.srd_;
    }

    public String getSrt() {
        return this.srt_;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RtMessage();
            case NEW_BUILDER:
                return new RtMessage.Builder(null);
            case BUILD_MESSAGE_INFO:
                {
                    // Order follows field numbers 1 to 4; the runtime finds these fields by name,
                    // so a rename needs this array changed too.
                    Object[] objects = {"srd_", "ice_", "smg_", "srt_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                            "\0\4\0\0\1\4\4\0\0\0\1\u0208\2\4\3\u0208\4\u0208", objects);
                }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                {
                    // Checks the volatile field, then locks and rechecks, so only one parser is
                    // ever published.
                    Parser<RtMessage> parser = PARSER;
                    if (parser == null) {
                        Parser<RtMessage> created;
                        synchronized (RtMessage.class) {
                            created = PARSER;
                            if (created == null) {
                                created = new GeneratedMessageLite.DefaultInstanceBasedParser<RtMessage>(DEFAULT_INSTANCE);
                                PARSER = created;
                            }
                        }
                        return created;
                    }
                    return parser;
                }
            case GET_MEMOIZED_IS_INITIALIZED:
                // Constant 1, so every instance counts as initialized.
                return (byte) 1;
            default:
                throw null;
        }
    }

    public static final class Builder
    extends GeneratedMessageLite.Builder<RtMessage, RtMessage.Builder>
    implements MessageLiteOrBuilder {

        // The marker only tells this constructor apart from the no-argument one
        public Builder(ProtoMarker marker) {
            this();
        }

        /**
         * Seeds each builder with the shared default instance, so a build gives ice 0 and three
         * empty strings.
         */
        public Builder() {
            super(RtMessage.getDefaultInstance());
        }
    }
}
