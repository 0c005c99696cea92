/*
 * Two visibility values a post carries; post queries compare against them.
 */
package br.com.qualaria.crescer.Anicrescer.domain.enums;

public enum VisibilidadePosts {
    PRIVADO,
    PUBLICO
}
