package unnamed;

final class IntFormatter implements DurationFormatter {
    @Override
    public String format(int value) {
        // Formats the plain integer through the shared Formats.numberFormat instance.
        return Formats.numberFormat.format(value);
    }
}
