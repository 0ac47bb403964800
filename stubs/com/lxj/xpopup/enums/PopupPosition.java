// Stand-in for XPopup's PopupPosition (com.lxj.xpopup): on which side of its anchor a popup opens.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right, Top, Bottom
}
