/* Stand-in for Matisse's Glide engine (see com.zhihu.matisse.Matisse). */
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

public class GlideEngine implements ImageEngine {
}
