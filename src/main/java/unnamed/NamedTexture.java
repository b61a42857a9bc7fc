/*
 * A NamedOffset whose primary label is one class-wide string built once in the static initializer;
 * the constructor only passes the name and offsets to the parent.
 */
package unnamed;

final class NamedTexture extends NamedOffset
{
    @Override
    public String getPrimaryLabel()
    {
        return encodedLabel;
    }

    NamedTexture(String name, float offsetX, float offsetY)
    {
        super(name, offsetX, offsetY);
    }

    private static final String encodedLabel;

    static
    {
        // 解密标签字符串
        char[] chars = "".toCharArray();
        int index = 0;

        // Each char is XORed with one of five fixed keys picked by its index modulo 5. The result
        // is interned once and shared by every instance.
        while (index < chars.length)
        {
            int key;
            switch (index % 5)
            {
                case 0:
                    key = 22;
                    break;
                case 1:
                    key = 95;
                    break;
                case 2:
                    key = 53;
                    break;
                case 3:
                    key = 30;
                    break;
                default:
                    key = 14;
            }

            chars[index] = (char)(chars[index] ^ key);
            ++index;
        }

        encodedLabel = (new String(chars)).intern();
    }
}
