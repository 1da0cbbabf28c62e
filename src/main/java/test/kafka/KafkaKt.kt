package test.kafka

import cn.hutool.core.util.RandomUtil

/**
 * Generated once, so every message carries the same 200-character payload.
 */
var bigstr = RandomUtil.randomString(200)
