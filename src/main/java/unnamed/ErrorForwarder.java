/*
 * Hands each Event passed to addChild to the Sink given at construction, while addChild with an
 * OutgoingPacket always throws a RuntimeException. Its message is built once in the static block,
 * which XORs each character with a five-character key in turn.
 */
package unnamed;

class ErrorForwarder
  implements Listener2
{
  final Sink handler;
  final TreeBuilder owner;
  private static final String errorMessage;

  ErrorForwarder(TreeBuilder owner, Sink handler)
  {
    this.owner = owner;
    this.handler = handler;
  }

  public void addChild(Event event)
  {
    this.handler.handle(event);
  }

  public void addChild(OutgoingPacket packet)
  {
    throw new RuntimeException(errorMessage);
  }

  static
  {
    char[] decoded = "".toCharArray();
    for (int index = 0; index < decoded.length; index++)
    {
      decoded[index] = ((char)(decoded[index] ^ " >Tr\u0015".charAt(index % 5)));
    }
    errorMessage = new String(decoded).intern();
  }
}
