// Stand-in of Mojang DataFixerUpper's Codec: a marker; the stand-in host builds configurations in code.
package com.mojang.serialization;

public interface Codec<A> {
}
