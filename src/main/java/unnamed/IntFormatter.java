package unnamed;

final class IntFormatter implements DurationFormatter {
    @Override
    public String format(int value) {
        // TextFormats the plain integer through the shared TextFormats.numberFormat instance.
        return TextFormats.numberFormat.format(value);
    }
}
