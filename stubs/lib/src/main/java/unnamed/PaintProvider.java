package unnamed;

/** Stands for the emoji2 internal type of objects that hold a TextPaint for measuring (package-private in emoji2). */
public interface PaintProvider {
}
