// Stand-in for the cipher parameters carrying an IV, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ParametersWithIV implements CipherParameters {
	private CipherParameters parameters;
	private byte[] iv;
	public ParametersWithIV(CipherParameters parameters, byte[] iv) {
		this.parameters = parameters;
		this.iv = iv;
	}
	public byte[] getIV() {
		return this.iv;
	}
	public CipherParameters getParameters() {
		return this.parameters;
	}
}
