package convert;

public interface Converter<I, O> {
    O apply(final I source);
}
