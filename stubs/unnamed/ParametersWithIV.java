// Stand-in for the cipher parameters carrying an IV, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ParametersWithIV implements CipherParameters {
}
