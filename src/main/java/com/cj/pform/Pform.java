package com.cj.pform;

/**
*     The Pform interface contains the
*        common elements of the protectTag class.
*
*@see protectTag
*/
public interface Pform
{    
     /**
      * Prefix for both the form parameter name and the session attribute name.
      */
     public static final String PFORM = "_pFoRm";
     public static final String DEFAULT_NAME = "dEfAuLtFoRm";
     public static final int HOW_LONG = 9; // how many random digits

}
