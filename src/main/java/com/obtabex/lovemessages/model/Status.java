package com.obtabex.lovemessages.model;

/**
 * Answer of a RestClient call; no code reads its fields.
 */
public class Status {
}
