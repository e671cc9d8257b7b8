package com.cj.form;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

/**
* Stand-in for the CJ Form taglib's formTag.
*/
public class formTag extends BodyTagSupport
{
    private String name;
    private String inputs = "";

    public void setName (String name)
    {
	this.name = name;
    }

    public String getName ()
    {
	return name;
    }

    public void setParameter (String name, String value)
    {
	inputs += "<input type=\"hidden\" name=\"" + name + "\" value=\"" + value + "\">";
    }

    public int doEndTag () throws JspException
    {
	String body = null == bodyContent ? "" : bodyContent.getString();
	try
	{
	    pageContext.getOut().print((null == name ? "<form>" : "<form name=\"" + name + "\">") + body + inputs + "</form>");
	}
	catch (IOException e)
	{
	    throw new JspException(e);
	}
	inputs = "";
	return EVAL_PAGE;
    }
}
