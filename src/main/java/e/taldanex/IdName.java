/*
 * Pairs a name with a byte id, both set by the constructor. The id holds -128 to 127.
 */
package e.taldanex;

/**
 * Pairs a name with a byte id; both fields stay public and reassignable.
 */
public final class IdName {
        public IdName(String name, byte id)
        {
            this.name = name;
            this.id = id;
        }

        public String name;
        public byte   id;
    }
