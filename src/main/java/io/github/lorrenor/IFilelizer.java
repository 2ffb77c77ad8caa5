/*
 * Declares generic operations to find, list, save and delete objects of a given class, keyed by
 * string ids.
 */
package io.github.lorrenor;

import java.util.List;
import java.util.Map;

public interface IFilelizer {

  <T> T find(String id, Class<T> clazz);

  <T> Map<String, T> findAll(Class<T> clazz);

  <T> String save(T lorrenorObject);

  <T> String save(String id, T lorrenorObject);

  <T> List<String> saveAll(List<T> lorrenorObjects);

  <T> void delete(String id, Class<T> clazz);

}
