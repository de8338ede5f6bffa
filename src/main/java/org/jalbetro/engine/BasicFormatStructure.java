package org.jalbetro.engine;

public final class BasicFormatStructure implements FormatElement {
    private final FormatDirective directive;

    public BasicFormatStructure(FormatDirective directive) {
        NullChecks.checkParameter(directive, "directive");
        this.directive = directive;
    }

    @Override
    public FormatterPart a() {
        return this.directive.formatter();
    }

    @Override
    public ParserPart b() {
        return this.directive.parser();
    }

    public final FormatDirective getDirective() {
        return this.directive;
    }

    public boolean equals(Object other) {
        return (other instanceof BasicFormatStructure && NullChecks.areEqual(this.directive, ((BasicFormatStructure) other).directive));
    }

    public int hashCode() {
        return this.directive.hashCode();
    }

    public String toString() {
        return "BasicFormatStructure(" + this.directive + ")";
    }
}
