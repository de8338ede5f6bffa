package app.proto;

public abstract class BuilderTagA {
}
