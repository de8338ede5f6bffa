package app.proto;

public abstract class EnvelopeMarker {
}
