/*
 * Checks that protectTag, closed inside a formTag, leaves an id in the session under a field name
 * tied to the form and prints a matching hidden input, and that it throws without an enclosing
 * form.
 */
package com.cj.pform;

import static org.junit.Assert.*;

import com.cj.form.formTag;
import javax.servlet.jsp.JspException;
import org.junit.Test;
import org.springframework.mock.web.MockPageContext;

/**
* Drives the tags as a JSP container does.
*/
public class protectTagTest
{
    /**
     * JUnit builds a new test instance per test method, so the two protect calls in one test share
     * this session and output, but separate tests do not.
     */
    private MockPageContext page = new MockPageContext();

    @Test
    public void protectsEachForm () throws Exception
    {
	assertNotEquals(protect("order", "_pFoRmorder"), protect(null, "_pFoRmdEfAuLtFoRm"));
    }

    @Test(expected = JspException.class)
    public void needsEnclosingForm () throws Exception
    {
	protectTag tag = new protectTag();
	tag.setPageContext(page);
	// No parent is set here, so there is no enclosing formTag.
	tag.doEndTag();
    }

    private String protect (String name, String field) throws Exception
    {
	formTag form = new formTag();
	form.setPageContext(page);
	form.setName(name);
	protectTag tag = new protectTag();
	tag.setPageContext(page);
	tag.setParent(form);
	// The inner tag ends before the form, as a container would close them, so the form's printed
	// output can include the input.
	tag.doEndTag();
	form.doEndTag();
	String id = (String) page.getSession().getAttribute(field);
	// The id must be 22 digits: 13 of any digit, then 9 of 1 to 9.
	assertTrue(id.matches("\\d{13}[1-9]{9}"));
	assertTrue(page.getContentAsString().contains("name=\"" + field + "\" value=\"" + id + "\""));
	return id;
    }
}
