/*
 * Read-only protobuf-lite message: an int ice_, strings srd_ and smg_, and a nested RtConfig
 * message rt_ holding two ints and a boolean. Neither Builder declares setters and the message has
 * getters only, so values arrive by parsing, for example through parser(). dynamicMethod is the
 * single hook the protobuf runtime calls for new instances, builders, the field schema, the
 * default instance and a lazily built parser; RtConfig repeats that pattern for itself. getRt
 * falls back to RtConfig's default instance when rt_ is absent.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class Envelope
extends GeneratedMessageLite<Envelope, Envelope.Builder>
implements MessageLiteOrBuilder {

    public static final int ICE_FIELD_NUMBER = 2;
    private static volatile Parser<Envelope> PARSER;
    public static final int RT_FIELD_NUMBER = 4;
    public static final int SMG_FIELD_NUMBER = 3;
    public static final int SRD_FIELD_NUMBER = 1;
    /**
     * Declared after PARSER and before the static block; static fields and blocks initialize in
     * source order, so registration sees this object.
     */
    private static final Envelope DEFAULT_INSTANCE = new Envelope();
    /**
     * No getter here reads it; it appears in the schema array, which the runtime uses by name.
     */
    private int bitField0_;
    private int ice_;
    /**
     * Null when absent, which is why getRt substitutes a default.
     */
    private Envelope.RtConfig rt_;
    private String srd_ = "";
    private String smg_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(Envelope.class, DEFAULT_INSTANCE);
    }

    public static Envelope getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Envelope> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public int getIce() {
        return this.ice_;
    }

    public Envelope.RtConfig getRt() {
        Envelope.RtConfig rt_ = this.rt_;
        // Never returns null: an absent rt_ yields RtConfig's shared default, whose ipe, ice and
        // bps read as 0, 0 and false.
        return rt_ == null ? Envelope.RtConfig.getDefaultInstance() : rt_;
    }

    public String getSmg() {
        return this.smg_;
    }

    public String getSrd() {
        return this.srd_;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Envelope();
            case NEW_BUILDER:
                return new Envelope.Builder(null);
            case BUILD_MESSAGE_INFO:
                {
                    // bitField0_ goes first, then the four fields in field-number order 1 to 4.
                    // The runtime binds these names reflectively, so they must match the Java
                    // fields and the info string.
                    Object[] objects = {"bitField0_", "srd_", "ice_", "smg_", "rt_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                            "\0\4\0\1\1\4\4\0\0\0\1\u0208\2\4\3\u0208\4\u1009\0",
                            objects);
                }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                {
                    // Volatile read, then a locked recheck, so simultaneous first requests create
                    // only one parser.
                    Parser<Envelope> parser = PARSER;
                    if (parser == null) {
                        Parser<Envelope> created;
                        synchronized (Envelope.class) {
                            created = PARSER;
                            if (created == null) {
                                created = new GeneratedMessageLite.DefaultInstanceBasedParser<Envelope>(DEFAULT_INSTANCE);
                                PARSER = created;
                            }
                        }
                        return created;
                    }
                    return parser;
                }
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always 1: no instance is ever reported as uninitialized.
                return (byte) 1;
            default:
                throw null;
        }
    }

    public static final class RtConfig
    extends GeneratedMessageLite<Envelope.RtConfig, Envelope.RtConfig.Builder>
    implements MessageLiteOrBuilder {

        public static final int BPS_FIELD_NUMBER = 3;
        public static final int ICE_FIELD_NUMBER = 2;
        public static final int IPE_FIELD_NUMBER = 1;
        private static volatile Parser<Envelope.RtConfig> PARSER;
        /**
         * Must be initialized before the static block below registers it; RtConfig's own PARSER
         * and DEFAULT_INSTANCE are separate from Envelope's.
         */
        private static final Envelope.RtConfig DEFAULT_INSTANCE = new Envelope.RtConfig();
        private boolean bps_;
        private int ice_;
        private int ipe_;

        static {
            GeneratedMessageLite.registerDefaultInstance(Envelope.RtConfig.class, DEFAULT_INSTANCE);
        }

        /**
         * Returns the same object as getDefaultInstance; the nested Builder uses it as its
         * starting instance.
         */
        public static Envelope.RtConfig defaultInstanceForBuilder() {
            return DEFAULT_INSTANCE;
        }

        public static Envelope.RtConfig getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Envelope.RtConfig> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public boolean getBps() {
            return this.bps_;
        }

        public int getIce() {
            return this.ice_;
        }

        public int getIpe() {
            return this.ipe_;
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Envelope.RtConfig();
                case NEW_BUILDER:
                    // null is enough here, since the marker constructor never reads its argument.
                    return new Envelope.RtConfig.Builder(null);
                case BUILD_MESSAGE_INFO:
                    {
                        // The runtime binds these names by reflection in field-number order: ipe_
                        // is 1, ice_ is 2 and bps_ is 3, matching the *_FIELD_NUMBER constants.
                        Object[] objects = {"ipe_", "ice_", "bps_"};
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                                "\0\3\0\0\1\3\3\0\0\0\1\4\2\4\3\7", objects);
                    }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    {
                        // Same double-checked creation as Envelope's parser, locked on
                        // RtConfig.class instead.
                        Parser<Envelope.RtConfig> parser = PARSER;
                        if (parser == null) {
                            Parser<Envelope.RtConfig> created;
                            synchronized (Envelope.RtConfig.class) {
                                created = PARSER;
                                if (created == null) {
                                    created = new GeneratedMessageLite.DefaultInstanceBasedParser<Envelope.RtConfig>(
                                            DEFAULT_INSTANCE);
                                    PARSER = created;
                                }
                            }
                            return created;
                        }
                        return parser;
                    }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                default:
                    throw null;
            }
        }

        public static final class Builder
        extends GeneratedMessageLite.Builder<Envelope.RtConfig, Envelope.RtConfig.Builder>
        implements MessageLiteOrBuilder {

            // The marker only tells this constructor apart from the no-argument one
            public Builder(EnvelopeMarker marker) {
                this();
            }

            public Builder() {
                super(Envelope.RtConfig.defaultInstanceForBuilder());
            }
        }
    }

    public static final class Builder
    extends GeneratedMessageLite.Builder<Envelope, Envelope.Builder>
    implements MessageLiteOrBuilder {

        // The marker only tells this constructor apart from the no-argument one
        public Builder(EnvelopeMarker marker) {
            this();
        }

        public Builder() {
            // Starts from Envelope's default instance; with no setters declared, a build yields
            // empty strings, ice 0 and no rt.
            super(Envelope.getDefaultInstance());
        }
    }
}
