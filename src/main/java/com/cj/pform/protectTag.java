package com.cj.pform;

import com.cj.form.formTag;

import java.security.SecureRandom;
import java.util.Random;

import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

/**
* protectTag implements a JSP custom tag that is intended to be used 
* inside a CJ formTag.
* 
* protectTag generates a unique id and puts it into the enclosing formTag
* as a parameter.  The same id is also stored in the HttpSession under the
* same name, so that a submitted form can be matched against the id last
* issued for it.
* 
* @see formTag
*/
public class protectTag extends BodyTagSupport implements Pform 
{ 
    /**
    * The shared java.util.Random that produces the random digits
    */
    private static Random rand = new SecureRandom();

    /**
    * The lock for synchronizing unique ID development
    */
    private static Object SessionIdLock = new Object ();
                   
    /**
    * @return SKIP_BODY
    */
    public int doAfterBody () throws JspException
    {
	return SKIP_BODY;
    }

    /**
    * @return EVAL_PAGE
    */
    public int doEndTag () throws JspException
    {
	formTag pTag = (formTag)findAncestorWithClass(this, formTag.class);     
	HttpSession session = pageContext.getSession();
	String session_name = null;
	// The id is drawn before the ancestor check, so one is produced even when the tag then throws.
	String id = getUniqueId();

	// this tag must have the formTag as an ancestor
	if(pTag != null)
	{	
	    // get the form's NAME attribute - it may have been used to differentiate 2 forms
	    String form_name = pTag.getName();
	    // build the runtime name for this instance
	    if (null != form_name)
	    {
		session_name = PFORM + form_name;
	    }
	    else
	    {
		// All unnamed forms share the name _pFoRmdEfAuLtFoRm, so a later unnamed form replaces the
		// earlier id in the session.
		session_name = PFORM + DEFAULT_NAME;
	    }
	    // put the session var name into the form with its id so that there can be 
	    //  more than 1 form active 
	    pTag.setParameter(session_name, id);
	    // put it in the HttpSession as well
	    if (null != session)
	    {
		// Only the latest id for each name is kept. With no session, the form still gets the
		// parameter.
		session.setAttribute(session_name, id);
	    }
	}
	else
	{
	    throw new JspException( "could not find ancestor formTag" );
	}

	return EVAL_PAGE;
    }
    public void release ()
    {
	super.release();
    }

    /**
    * Produces a unique ID: the current time followed by random digits
    * @return String
    */
    private String getUniqueId()
    {
	String ret = null;

	synchronized (SessionIdLock) 
	{
	    // Time in milliseconds, then HOW_LONG digits. Each digit is 1 to 9, never 0, because 1
	    // plus 9 times a value in [0,1) truncates to 1..9.
	    ret = String.valueOf(System.currentTimeMillis());
	    // append some random digits
	    for (int cpt = 1; cpt <= HOW_LONG; cpt++)
		ret += (int)(1.0 + 9 * rand.nextDouble()); 
	}

	return ret;
    }
}
