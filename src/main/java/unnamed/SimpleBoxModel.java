package unnamed;

public class SimpleBoxModel extends QuadrupedModel2 {
   public SimpleBoxModel() {
      this(0.0F);
   }

   public SimpleBoxModel(float scale) {
      super(6, scale);
      this.head.setTextureOffset(16, 16).addBox(-2.0F, 0.0F, -9.0F, 4, 3, 1, scale);
      this.headYOffset = 4.0F;
   }
}
