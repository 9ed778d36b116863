package com.galvarex.app.model.entity;

/**
 * An entry of the hot word list (RecommendModel.hotWord). No field of it is read.
 */
public class HotWordInfo {
}
