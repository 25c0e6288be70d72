package unnamed;

/**
 * Stands for the phenotype library's obfuscated flag-source interface that FlagSource extends.
 */
public interface BaseSource {
}
