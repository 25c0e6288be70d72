package unnamed;

/** Stands for ExoPlayer's DefaultExtractorsFactory, as the sermon player service names it. */
public class ContainerExtractors extends DefaultExtractors {
}
