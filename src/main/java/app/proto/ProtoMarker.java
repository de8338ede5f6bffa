package app.proto;

// Parameter type that only marks the RtMessage builder's extra constructor
public abstract class ProtoMarker {}
