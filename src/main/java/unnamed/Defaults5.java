package unnamed;

public abstract class Defaults5 {

   public static final DefaultValue DEFAULT = new DefaultValue(0);
}
