package com.ixtatia.frndatahandling;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.log4j.Logger;
import org.jdom.Document;
import org.jdom.JDOMException;
import org.jdom.adapters.XercesDOMAdapter;
import org.jdom.input.DOMBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 * 
 * Class to read or write an FRN file
 * 
 */
public class FRNFile
{

	private static final Logger LOGGER = Logger.getLogger(FRNFile.class);

	private File f;
	private Document doc;

	/**
	 * The default constuctor when you wish to read or write later
	 */
	public FRNFile()
	{

	};

	/**
	 * The constuctor if you wish to read, or overwrite
	 * 
	 * @param f
	 *            File the file in question
	 */
	public FRNFile(final File f)
	{
		// Both readFile and writeFile use this file; with the no-argument constructor it stays
		// null.
		this.f = f;
	}

	/**
	 * Reads the file into a Document
	 * 
	 * @return Document the read document
	 * @throws IOException
	 *             Error reading file
	 * @throws org.jdom.JDOMException
	 *             Error processing XML
	 */
	public Document readFile() throws JDOMException, IOException
	{
		final XercesDOMAdapter x = new XercesDOMAdapter();
		final DOMBuilder db = new DOMBuilder("org.jdom.adapters.XercesDOMAdapter");
		org.w3c.dom.Document document = null;
		try
		{
			// false turns off validation, so the XML is parsed without checking it against a DTD.
			document = x.getDocument(f, false);
		}
		catch (final IOException e)
		{

			LOGGER.error(e,e);
			throw e;
		}
		catch (final JDOMException e)
		{
			LOGGER.error(e,e);
			throw e;
		}
		// Converts the DOM tree into a JDOM document and keeps it in doc, replacing any earlier
		// one.
		doc = db.build(document);

		return doc;
	}

	/**
	 * Writes output file with parameters from, the document
	 * 
	 * @param docarg
	 *            Document the document
	 */
	public void writeFile(final Document docarg) throws IOException
	{

		this.doc = docarg;
		FileOutputStream fos = null;

		try
		{
			fos = new FileOutputStream(f);
			final XMLOutputter xoout = new XMLOutputter();
			final Format format = Format.getPrettyFormat();
			// Both the encoding declared in the XML header and the bytes written follow this
			// setting.
			format.setEncoding("UTF-8");
			xoout.setFormat(format);
			xoout.output(docarg, fos);
		}
		catch (final IOException ioe)
		{
			ioe.printStackTrace();
			LOGGER.error("Error writing file, aborting.");
			throw ioe;
		}
		finally
		{
			if (fos != null)
			{
				try
				{
					// Runs whether or not output succeeded; if flush throws, close is skipped.
					fos.flush();
					fos.close();
				}
				catch (final IOException e)
				{
					LOGGER.error("Error closing file.");
				}
			}
		}
	}
}
