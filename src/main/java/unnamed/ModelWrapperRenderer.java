package unnamed;

public class ModelWrapperRenderer extends LivingEntityRenderer {
   public ModelWrapperRenderer(Model model, float shadowSize) {
      super(model, shadowSize);
   }

   public void renderFarmAnimal(FarmAnimal farmAnimal, double x, double y, double z, float yaw, float partialTicks) {
      super.renderLiving(farmAnimal, x, y, z, yaw, partialTicks);
   }

   @Override
   public void renderLiving(LivingCreature living, double x, double y, double z, float yaw, float partialTicks) {
      this.renderFarmAnimal((FarmAnimal) living, x, y, z, yaw, partialTicks);
   }

   @Override
   public void doRender(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
      this.renderFarmAnimal((FarmAnimal) entity, x, y, z, yaw, partialTicks);
   }
}
