/* Stand-in for Matisse's image engine contract (see com.zhihu.matisse.Matisse). */
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
