/*
 * Gathers settings in mutable public fields and turns them into a CodecKey. When key is set, the
 * key's hash takes the priority's place as the third constructor argument and the key is stored as
 * the result's name; otherwise priority is passed as is.
 */
package unnamed;

public final class CodecKeyBuilder{

    public int priority, minWidth, maxWidth, minHeight, maxHeight;

    public boolean enabled, visible, locked, pinned;

    public String key;

    /**
     * The priority and the four size bounds start at -1; the booleans and key keep the Java
     * defaults of false and null.
     */
    public CodecKeyBuilder(){
        this.priority = -1;
        this.minWidth = -1;
        this.maxWidth = -1;
        this.minHeight = -1;
        this.maxHeight = -1;
    }

    /**
     * Clears key so that the next build takes the priority branch, and returns this so calls can
     * be chained.
     */
    public final CodecKeyBuilder configure(int priority, boolean locked, boolean visible){
        this.priority = priority;
        this.key = null;
        this.locked = locked;
        this.pinned = visible;
        return this;
    }

    /**
     * Copies every field into locals at call time, so later changes to the builder do not alter
     * the returned key.
     */
    public final CodecKey build(){
        CodecKey codec;
        String key = this.key;
        if(key != null){
            boolean enabled = this.enabled;
            boolean visible = this.visible;
            boolean locked = this.locked;
            boolean pinned = this.pinned;
            int minWidth = this.minWidth;
            int maxWidth = this.maxWidth;
            int minHeight = this.minHeight;
            int maxHeight = this.maxHeight;
            int hash = Hasher.Companion.create(key).hashCode();
            CodecKey result = new CodecKey(enabled,visible,hash,locked,pinned,minWidth,maxWidth,minHeight,maxHeight);
            result.name = key;
            codec = result;
        }else{
            boolean enabled = this.enabled;
            boolean visible = this.visible;
            int priority = this.priority;
            boolean locked = this.locked;
            boolean pinned = this.pinned;
            int minWidth = this.minWidth;
            int maxWidth = this.maxWidth;
            int minHeight = this.minHeight;
            int maxHeight = this.maxHeight;
            codec = new CodecKey(enabled,visible,priority,locked,pinned,minWidth,maxWidth,minHeight, maxHeight);
        }
        return codec;
    }
}
